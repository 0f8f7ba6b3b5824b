package feature.terms.actions;

/**
 * Marker that the activity component implements; the activity's member injection casts its
 * component to it.
 */
public interface AcceptTermsComponent {}
