package app.di.factory

/**
 * Boolean state holder for the upcoming maintenance indicator.
 */
class UpcomingMaintenanceLiveData : androidx.lifecycle.MutableLiveData<Boolean>()
