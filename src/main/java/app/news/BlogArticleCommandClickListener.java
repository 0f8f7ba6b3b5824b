/*
 * Click listener for the comment options sheet. Id 0 runs the sheet's delete-comment callback,
 * every other id runs its report-comment callback, and the sheet is dismissed after either.
 */
package app.news;

import android.view.View;

public final class BlogArticleCommandClickListener implements View.OnClickListener {
    public final int id;
    public final CommentOptionsSheet sheet;

    public BlogArticleCommandClickListener(CommentOptionsSheet sheet, int id) {
        this.id = id;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        CommentOptionsSheet sheet = this.sheet;
        switch (id) {
            case 0:
                // The callback runs first and the sheet is dismissed only after it returns, in
                // both branches.
                sheet.getDeleteCommentClickListener().invoke();
                sheet.dismiss();
                return;
            default:
                sheet.getReportCommentClickListener().invoke();
                sheet.dismiss();
                return;
        }
    }
}
