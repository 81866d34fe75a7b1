/*
 * Subclasses only answer the abstract questions, and onCreate asks them in a fixed order.
 * isDetailActivity and getDetailOverridesResId run before the platform setup, setContentView runs
 * after it, and isParentReachable runs last. So the style questions can't rely on views, and the
 * up button's visibility and its handling in onOptionsItemSelected both follow the same
 * isParentReachable answer.
 */
package com.ixlerel.dev575463.app788346;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of the app's screens: applies the detail style, lets the subclass set its content view, and
 * shows the action bar's up button where the parent screen is reachable.
 */
public abstract class AndromoActivity extends AppCompatActivity {

    /** Tells whether the app ships a theme of the given name. */
    public static class ThemeChecker {
        /**
         * getIdentifier gives 0 when no style of that name exists in this app's package, so any
         * nonzero id means the theme ships; platform styles are not searched.
         */
        public boolean isAvailable(Context context, String themeName) {
            return context.getResources().getIdentifier(themeName, "style", context.getPackageName()) != 0;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Before super, so the window's decor is made with the detail style.
        if (isDetailActivity()) {
            // With true, the overlay's attributes win over those the activity theme already set; a
            // subclass changes the look by overriding getDetailOverridesResId.
            getTheme().applyStyle(getDetailOverridesResId(), true);
        }
        super.onCreate(bundle);
        setContentView();
        getSupportActionBar().setDisplayHomeAsUpEnabled(isParentReachable());
    }

    protected void setToolbarTitle(int resId) {
        setTitle(resId);
    }

    /** Up leads to the first screen that getParentClassNamesArray() names. */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home && isParentReachable()) {
            // Needs at least one entry in getParentClassNamesArray(); finish() then removes this
            // screen, so back does not return to it.
            startActivity(new Intent().setClassName(this, getParentClassNamesArray()[0]));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    protected int getDetailOverridesResId() {
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    /**
     * Empty by default; the gallery viewer overrides it to refill its banner slot.
     */
    public void onDelayedAdLoad() {
    }

    protected abstract void setContentView();

    protected abstract boolean isParentReachable();

    public abstract String[] getParentClassNamesArray();

    protected abstract boolean isDetailActivity();

    protected abstract String getActivityTitleForAnalytics();

    protected abstract String getActivityTypeForAnalytics();

    protected abstract boolean getHandleCustomWindowColor();

    protected abstract boolean isToolbarEnabled();
}
