/*
 * Declares an empty abstract type with no fields or methods.
 */
package app.channel.ui;

public abstract class AttachmentAction {}
