// Branches of TabTitlesMapper.java (its Firebase components e_2 role: b, types 0 and default) moved out of the build: they call R8-renamed internals of Firebase datatransport (TransportRegistrar.a) and Firebase Sessions (FirebaseSessionsRegistrar.c), which the registry does not serve.
package com.application.zomato.user.drawer;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class TabTitlesMapperLibraryBranches implements com.google.firebase.components.e_2 {
    public final int type;

    public TabTitlesMapperLibraryBranches(int i) {
        this.type = i;
    }

    @Override // com.google.firebase.components.e_2
    public final Object b(com.google.firebase.components.s sVar) {
        // Type 0 builds the transport component, and any other value builds the sessions
        // component.
        switch (this.type) {
            case 0:
                return TransportRegistrar.a(sVar);
            default:
                return FirebaseSessionsRegistrar.c(sVar);
        }
    }
}
