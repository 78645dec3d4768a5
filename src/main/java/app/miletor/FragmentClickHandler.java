/*
 * Routes a click by index. One branch logs an analytics event and reruns the area search on the
 * map host. The other cancels the summary view model's pending network requests, hands a coupon or
 * advertisement result to the next screen and then navigates away.
 */
package app.miletor;

import android.graphics.Bitmap;
import android.view.View;

import binding.BaseBindingFragment;

import app.executors.LightweightExecutorProvider;

import fragment.FragmentHelper;

import http.CancellationRegistry;

import hu.jalbenex.core.domain.model.CouponItem;
import hu.jalbenex.core.domain.model.dashboard.CouponData;
import hu.jalbenex.core.ui.pap.summary.SummaryFragment;
import hu.jalbenex.core.ui.miletor.MileTorFragment;

import java.util.List;

import kotlin.Pair;

import navresult.NavResults;
import navresult.NavTargets;

import requests.Request;

import summary.SummaryViewModel;

/**
 * Shared click handler. Index 0 expects a MileTorFragment host, and any other index expects
 * a SummaryFragment. A mismatched host fails with ClassCastException.
 */
public final class FragmentClickHandler implements View.OnClickListener {
    public final BaseBindingFragment host;
    public final int index;

    public FragmentClickHandler(BaseBindingFragment object, int data) {
        this.index = data;
        this.host = object;
    }

    @Override
    public final void onClick(View view) {
        int n = this.index;
        if (n == 0) {
            MileTorFragment mileTorFragment = (MileTorFragment) host;
            mileTorFragment.getAnalytics().logEvent("search_this_area_tap", null);
            mileTorFragment.searchThisArea(null);
        } else {
            SummaryFragment summaryFragment = (SummaryFragment) host;
            SummaryViewModel viewModel = (SummaryViewModel) summaryFragment.getViewModel();
            // Cancel every queued and running request before leaving the summary.
            CancellationRegistry registry = viewModel.networkClient.httpClient.cancellationRegistry;
            // Holding the registry's monitor keeps other code that synchronizes on the registry
            // from changing these collections while they are walked.
            synchronized (registry) {
                for (Request.Listener listener : registry.queuedListeners) {
                    listener.getRequest().cancel();
                }
                for (Request.Listener listener : registry.runningListeners) {
                    listener.getRequest().cancel();
                }
                // Requests that are tracked directly, without a listener, are cancelled in a third
                // pass.
                for (Request request : registry.runningRequests) {
                    request.cancel();
                }
            }
            CouponData couponData = viewModel.couponData;
            // Coupons are chosen only when coupon data exists and its latest list is non-null and
            // non-empty. A null or empty list falls through to the advertisement picture.
            boolean hasCoupons = false;
            if (couponData != null) {
                List<CouponItem> latestCoupons = couponData.getLatestCoupons();
                if (latestCoupons != null && !latestCoupons.isEmpty()) {
                    hasCoupons = true;
                }
            }
            Pair pair;
            if (hasCoupons) {
                CouponData offers = viewModel.couponData;
                pair = new Pair<>("KEY_PERSONAL_OFFERS", offers);
            } else {
                Bitmap picture = viewModel.advertisementPicture;
                if (picture != null) {
                    pair = new Pair<>("KEY_ADVERTISEMENT_PICTURE", picture);
                } else {
                    // With neither coupons nor a picture, no result is stored, but navigation
                    // below still happens.
                    pair = null;
                }
            }
            // The result is stored under the chosen key for the destination taken from this
            // fragment's nav controller. This runs before the navigate call, and navigation
            // happens on every click of this branch.
            if (pair != null) {
                NavResults.put(summaryFragment, (String) pair.getFirst(), pair.getSecond(), NavTargets.from(FragmentHelper.findNavController(summaryFragment)));
            }
            LightweightExecutorProvider.navigate(2131362070, FragmentHelper.findNavController(summaryFragment), null);
        }
    }
}
