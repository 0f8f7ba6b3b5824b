/*
 * Base for stages that extend ErrorStream, act as a MarkAsReadClickListener, and must implement
 * process for each AttachmentAction.
 */
package app.pipeline;

import attachments.AttachmentAction;

import streams.ErrorStream;
import streams.MarkAsReadClickListener;

public abstract class PipelineStage extends ErrorStream implements MarkAsReadClickListener {
    public abstract void process(AttachmentAction attachmentAction);
}
