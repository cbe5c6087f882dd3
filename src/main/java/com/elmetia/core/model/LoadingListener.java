/*
 * A pair of calls that OverlayView implements by switching its panel's loading state.
 */
package com.elmetia.core.model;

import com.elmetia.loading.LoadingOptions;

/** Shows and hides the overlay's loading indicator. */
public interface LoadingListener {

    void showLoading(LoadingOptions options);

    void hideLoading();
}
