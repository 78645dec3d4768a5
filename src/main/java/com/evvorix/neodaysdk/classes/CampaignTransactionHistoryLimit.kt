package com.evvorix.neodaysdk.classes

/**
 * Closed set of limits, so a when over it needs no else branch.
 */
sealed class CampaignTransactionHistoryLimit {

    /**
     * Shows all transactions
     */
    data object ShowAll : CampaignTransactionHistoryLimit()

    /**
     * Shows only the last transaction
     */
    data object Last : CampaignTransactionHistoryLimit()
}
