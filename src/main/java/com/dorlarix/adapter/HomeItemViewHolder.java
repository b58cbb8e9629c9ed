/*
 * Caches the views of one home list row so an adapter can fill them without looking each up again.
 * It holds an image, a name, a price, an expiry and a status text, plus cancel, buy and view
 * controls.
 */
package com.dorlarix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder for the views of one item row. Each getter returns null until its setter has been
 * called, and a setter may replace a view at any time.
 */
public final class HomeItemViewHolder {
    /**
     * All fields are private and reachable only through the accessors below; no setter checks its
     * argument.
     */
    private TextView expireView;
    private ImageView imageView;
    private TextView priceView;
    private TextView nameView;
    private TextView statusView;
    private TextView cancelView;
    /**
     * The buy and view controls are held as TextView, so any TextView or subclass can be stored
     * here.
     */
    private TextView buyButton;
    private TextView viewButton;

    public final TextView getStatusView() {
        return statusView;
    }

    public final void setStatusView(TextView statusView) {
        this.statusView = statusView;
    }

    public final TextView getCancelView() {
        return cancelView;
    }

    public final void setCancelView(TextView cancelView) {
        this.cancelView = cancelView;
    }

    public final TextView getBuyButton() {
        return buyButton;
    }

    public final void setBuyButton(TextView buyButton) {
        this.buyButton = buyButton;
    }

    public final TextView getViewButton() {
        return viewButton;
    }

    public final void setViewButton(TextView viewButton) {
        this.viewButton = viewButton;
    }

    public final TextView getNameView() {
        return nameView;
    }

    public final void setNameView(TextView nameView) {
        this.nameView = nameView;
    }

    public final ImageView getImageView() {
        return imageView;
    }

    public final void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public final TextView getPriceView() {
        return priceView;
    }

    public final void setPriceView(TextView priceView) {
        this.priceView = priceView;
    }

    public final TextView getExpireView() {
        return expireView;
    }

    public final void setExpireView(TextView expireView) {
        this.expireView = expireView;
    }
}
