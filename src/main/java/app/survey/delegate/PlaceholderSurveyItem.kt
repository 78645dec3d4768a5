/*
 * A marker item with no members that implements ConfigListener and is recognized by
 * PlaceholderItemMatcher.
 */
package app.survey.delegate

import app.di.factory.ConfigListener

class PlaceholderSurveyItem : ConfigListener
