/*
 * Each click switches the overlay menu between its main content and its settings list. It swaps
 * which child the menu's scroll view holds and resizes the scroll view to the matching height from
 * OverlayMenu.
 */
package com.android.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class PanelToggleListener implements View.OnClickListener {
    public final OverlayMenu panel;

    public PanelToggleListener(OverlayMenu panel) {
        this.panel = panel;
    }

    public void onClick(View v) {
        try {
            OverlayMenu menu = this.panel;
            // The flag is flipped first, so the branch below handles the state being entered.
            menu.settingsShown = !menu.settingsShown;

            if (menu.settingsShown) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, menu.scaledPixels(OverlayMenu.settingsHeight));

                menu.scrollView.setLayoutParams(layoutParams);
                // A ScrollView holds only one child, so the old child must be removed before the
                // other is added. An IllegalStateException from addView is swallowed by the catch
                // below, and the flag stays flipped.
                menu.scrollView.removeView(menu.scrollContainer);
                menu.scrollView.addView(menu.settingsList);
                // Opens settings at the top instead of at the main list's scroll offset.
                menu.scrollView.scrollTo(0, 0);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, menu.scaledPixels(OverlayMenu.scrollHeight));

                menu.scrollView.setLayoutParams(params);
                menu.scrollView.removeView(menu.settingsList);
                menu.scrollView.addView(menu.scrollContainer);
            }
        } catch (IllegalStateException ignored) {

        }
    }
}
