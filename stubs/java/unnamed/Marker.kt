/*
 * Stands for androidx.lifecycle's ViewModel store (not served): Marker = the provider's lock object. A lock only (the view-model provider
 * synchronises on it).
 */
package unnamed

interface Marker
