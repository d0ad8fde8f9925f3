/*
 * Returns a binding only for the three layouts below, and only through the single-view lookup;
 * every other query of this mapper answers null or 0.
 */
package androidx.databinding;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.databinding.LayoutPhotoRowBinding;
import com.application.zomato.databinding.ResMenuCartBindingImpl;
import com.zomato.ui.android.databinding.LayoutUserSnippetBinding;

/** The layouts that DataBindingUtil inflates, with the binding of each; the menu page and the expert pages' photo and user rows. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Ids are compared with the R constants in turn; any other id falls through to null at the
        // end.
        if (layoutId == R.layout.layout_photo_row) return new LayoutPhotoRowBinding(bindingComponent, view);
        // This binding is built from the view alone; the binding component is not passed on.
        if (layoutId == R.layout.layout_user_snippet) return new LayoutUserSnippetBinding(view);
        return layoutId == R.layout.activity_res_menu_cart ? new ResMenuCartBindingImpl(bindingComponent, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout is mapped for a multi-root inflation, whatever the id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
