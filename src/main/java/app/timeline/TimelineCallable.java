/*
 * A Callable that makes one write of the request through the owner's fileUploadDao: $r8$classId 0
 * saves it and returns the result as a FileUpload, and any other id updates it and returns the
 * update result unchanged.
 */
package app.timeline;

import app.content.FileUpload;

import java.util.concurrent.Callable;

public final class TimelineCallable implements Callable {
    public final /* synthetic */ int $r8$classId;
    public final FileUploadRepository owner;
    public final FileUpload request;

    public /* synthetic */ TimelineCallable(FileUploadRepository fileUploadRepository, FileUpload fileUpload, int i) {
        this.$r8$classId = i;
        this.owner = fileUploadRepository;
        this.request = fileUpload;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$r8$classId) {
            case 0:
                return (FileUpload) this.owner.fileUploadDao.save(this.request);
            default:
                return this.owner.fileUploadDao.update(this.request);
        }
    }
}
