// Branches of DrawerMapper.java (its ComponentFactory override create, types 0 and default) moved out of the build: they call R8-renamed internals of Firebase A/B testing (AbtRegistrar.a) and Firestore (FirestoreRegistrar.a), which the registry does not serve.
package com.application.zomato.user.drawer;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.firestore.FirestoreRegistrar;

public final class DrawerMapperLibraryBranches implements ComponentFactory {
    public final int type;

    public DrawerMapperLibraryBranches(int i) {
        this.type = i;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Type 0 builds the A/B testing component; every other value builds the Firestore
        // component.
        switch (this.type) {
            case 0:
                return AbtRegistrar.a(container);
            default:
                return FirestoreRegistrar.a(container);
        }
    }
}
