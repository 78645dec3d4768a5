package hu.jalbenex.core.domain.delegate.pap.cynoNorAddress
