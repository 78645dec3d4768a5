package com.evvorix.neodaysdk.features.campaigns

import com.evvorix.neodaysdk.classes.CampaignTransactionHistoryLimit

/**
 * How the SDK's campaign views behave: how much of the transaction history they show.
 */
data class CampaignConfig(
    val transactionHistoryLimit: CampaignTransactionHistoryLimit = CampaignTransactionHistoryLimit.ShowAll,
)
