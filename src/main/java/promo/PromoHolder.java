package promo;

import android.content.Context;

/**
 * Holds the context a promotion's help link is opened from (DialogClickListener kind 9).
 */
public final class PromoHolder {
    /**
     * Null until assigned, so it must be set before the help link opens.
     */
    public Context context;
}
