package app.di.factory

/**
 * Boolean state holder for the upcoming payment maintenance indicator.
 */
class PaymentMaintenanceLiveData : androidx.lifecycle.MutableLiveData<Boolean>()
