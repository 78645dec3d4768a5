package hu.jalbenex.core.di.base
