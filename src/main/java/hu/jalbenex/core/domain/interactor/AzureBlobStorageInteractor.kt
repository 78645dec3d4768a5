package hu.jalbenex.core.domain.interactor

import hu.jalbenex.core.data.network.AzureBlobStorage
import javax.inject.Inject

/** The calls to the app's blob storage (AzureBlobStorage), as the dashboard's dependencies hold them (DashboardDependencies). */
class AzureBlobStorageInteractor @Inject constructor(val azureBlobStorage: AzureBlobStorage) : BaseInteractor()
