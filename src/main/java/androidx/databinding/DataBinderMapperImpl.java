package androidx.databinding;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.databinding.ResMenuCartBindingImpl;

/** The layouts that DataBindingUtil inflates, with the binding of each; the app binds only the menu page this way. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return layoutId == R.layout.activity_res_menu_cart ? new ResMenuCartBindingImpl(bindingComponent, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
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
