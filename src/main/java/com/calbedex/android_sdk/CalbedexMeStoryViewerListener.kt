/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.calbedex.android_sdk

interface CalbedexMeStoryViewerListener
