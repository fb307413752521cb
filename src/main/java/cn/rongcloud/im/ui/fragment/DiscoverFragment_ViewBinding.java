/*
 * Binds DiscoverFragment's viewShop row: the constructor finds the required view, stores it cast
 * to LinearLayout in the fragment, and forwards debounced clicks to the fragment's onClick. unbind
 * undoes both steps and is only valid once per binding.
 */
package cn.rongcloud.im.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rongcloud.im.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
    private DiscoverFragment target;

    private View viewShopView;

    @UiThread
    public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the layout has no viewShop view.
        view = Utils.findRequiredView(source, R.id.viewShop, "field 'viewShop' and method 'onClick'");
        target.viewShop = Utils.castView(view, R.id.viewShop, "field 'viewShop'", LinearLayout.class);
        viewShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverFragment target = this.target;
        // target is nulled below, so a repeated unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewShop = null;

        // Removing the listener drops the anonymous class's reference to the fragment held by the
        // view.
        viewShopView.setOnClickListener(null);
        viewShopView = null;
    }
}
