/*
 * Shows a discover page, inflated from the fragment_chatroom_list layout, whose one wired row
 * opens WebActivity with a "title" and a "url" extra. ButterKnife binds that row and its click
 * handler in onCreateView, and the binding is released in onDestroyView.
 */
package cn.rongcloud.im.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.rongcloud.im.R;
import cn.rongcloud.im.ui.activity.WebActivity;

public class DiscoverFragment extends Fragment {

    private static final int GETDEFCONVERSATION = 333;
    @BindView(R.id.viewShop)
    LinearLayout viewShop;
    Unbinder unbinder;

    public DiscoverFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_chatroom_list, container, false);
        initViews(result);
        // Binding must follow inflation because it looks up viewShop in the inflated view. The
        // returned Unbinder is kept in a field so onDestroyView can clear the binding.
        unbinder = ButterKnife.bind(this, result);
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears viewShop and its click listener when the view goes away; a second unbind on the
        // same binding throws IllegalStateException.
        unbinder.unbind();
    }

    private void initViews(View view) {
    }

    @OnClick(R.id.viewShop)
    public void onClick(View view) {
        // Only viewShop is routed here by the annotation, so the id check is the sole case
        // handled.
        if (view.getId() == R.id.viewShop) {
            Intent intent = new Intent();
            intent.setClass(getContext(), WebActivity.class);
            intent.putExtra("title", "示例商城");
            intent.putExtra("url", "http://shop.example/mobile");
            startActivity(intent);
        }
    }
}
