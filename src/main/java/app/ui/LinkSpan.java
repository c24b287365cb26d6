/*
 * Makes a span of text clickable and sends each click, with the clicked view, to the settings
 * fragment's onLinkClick. Both branches take the same path, so mode does not change what happens.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public final class LinkSpan extends ClickableSpan {

    public final int mode;
    public final SettingsFragment fragment;

    public LinkSpan(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(@NonNull View view) {
        switch (mode) {
            case 0:
                fragment.onLinkClick(view);
                break;
            default:
                fragment.onLinkClick(view);
                break;
        }
    }
}
