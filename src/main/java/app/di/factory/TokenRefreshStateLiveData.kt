/*
 * TokenRefreshManager posts refresh progress here from any thread.
 */
package app.di.factory

import androidx.lifecycle.MutableLiveData

class TokenRefreshStateLiveData : MutableLiveData<TokenRefreshState>()
