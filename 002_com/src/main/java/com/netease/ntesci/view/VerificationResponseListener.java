/*
 * Handles the reply to the car-model request started by VerificationDialog. It clears the code
 * input and hides progress. It then either caches the results and opens the search result screen,
 * or shows a search error.
 */
package com.netease.ntesci.view;

import com.net.http.HttpError;
import com.net.task.cache.CarManuallyParser;
import com.net.task.cache.LocalCacheHelper;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.CarModelsManuallyResponse;
import com.netease.ntesci.util.IntentNavigator;

class VerificationResponseListener implements BaseService.HttpServiceListener {
    final VerificationDialog owner;

    VerificationResponseListener(VerificationDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onComplete(Object response, HttpError error) {
        // The cast is unchecked, so the service must deliver a CarModelsManuallyResponse or null.
        handleResponse((CarModelsManuallyResponse) response, error);

    }

    public void handleResponse(CarModelsManuallyResponse result, HttpError httpError) {
        owner.codeInput.setText("");
        ((BaseActivity) owner.activity).hideProgress();

        // Only a non-null result with a nonzero count counts as success. httpError is not
        // inspected, and a null result or a zero count both take the error branch.
        if (result != null && result.getResultsCount() != 0) {
            LocalCacheHelper cacheHelper = new LocalCacheHelper(owner.activity);
            // The results are stored under this key, and the same key is passed to the result
            // screen so it can find them.
            String cacheKey = cacheHelper.buildKey("objectList", "carModels");
            new CarManuallyParser<>(cacheKey).save(result.getResults());

            owner.hideInputDialog();
            IntentNavigator.openCarSearchResult(owner.activity, cacheKey);
        } else {
            owner.showError(owner.activity.getString(R.string.search_verification_code),
                    owner.activity.getString(R.string.search_correct_code));
        }
    }

}
