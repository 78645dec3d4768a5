package hu.jalbenex.core.domain.delegate.pap.pumpselection

import hu.jalbenex.core.util.Listable

/**
 * List item for the pull to refresh section.
 */
public object PullToRefreshLabel : Listable
