/*
 * Builds one photo page from its argument bundle. newInstance packs path, title, caption and the
 * caption flag; onCreateView inflates the page, fills it and loads the bitmap through
 * ViewerHelper. setCaptionsShown always writes the flag, and touches the panel only when a view
 * exists, so a page made later still starts in the newest state.
 */
package com.ixlerel.dev575463.app788346;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the viewer: the photo with its title and caption. The caption state is kept in the
 * arguments, so a page restored after recreation shows the state it last had.
 */
public class PhotoViewerFragment extends Fragment {
    private ViewerHelper viewerHelper;

    public static PhotoViewerFragment newInstance(String path, String title, String caption, boolean captionsShown, ViewerHelper viewerHelper) {
        Bundle arguments = new Bundle();
        arguments.putString("path", path);
        arguments.putString("title", title);
        arguments.putString("caption", caption);
        arguments.putBoolean("captionsShown", captionsShown);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(arguments);
        // Kept only in the field, not in the bundle, so it is lost when the fragment is recreated;
        // onCreateView then falls back to the shared instance.
        fragment.viewerHelper = viewerHelper;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
        // A page that the fragment manager restores was not made by newInstance.
        if (this.viewerHelper == null) {
            this.viewerHelper = ViewerHelper.getInstance(getActivity());
        }
        ImageView photo = view.findViewById(R.id.photo);
        // loadPhoto gives null for an unreadable asset, and the page then shows no photo instead
        // of failing.
        photo.setImageBitmap(this.viewerHelper.loadPhoto(arguments.getString("path")));
        // A long press on the photo opens the viewer's context menu.
        getActivity().registerForContextMenu(photo);
        ((TextView) view.findViewById(R.id.title)).setText(arguments.getString("title"));
        ((TextView) view.findViewById(R.id.caption)).setText(arguments.getString("caption"));
        // GONE rather than INVISIBLE, so a hidden panel takes no space on the page.
        view.findViewById(R.id.caption_panel).setVisibility(arguments.getBoolean("captionsShown") ? View.VISIBLE : View.GONE);
        return view;
    }

    /** Shows or hides the title and caption, fading them when animate is set. */
    public void setCaptionsShown(boolean shown, boolean animate) {
        getArguments().putBoolean("captionsShown", shown);
        // getView() is null before onCreateView and after the view is destroyed; then only the
        // argument changes, and the next onCreateView applies it.
        View panel = getView() != null ? getView().findViewById(R.id.caption_panel) : null;
        if (panel != null) {
            // Callers pass false for pages not in view, so those change without a fade.
            if (animate) {
                panel.startAnimation(AnimationUtils.loadAnimation(panel.getContext(), shown ? android.R.anim.fade_in : android.R.anim.fade_out));
            }
            panel.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
