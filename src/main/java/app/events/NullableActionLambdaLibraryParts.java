package app.events;

import com.quaranix.messenger.android.views.ChatBoxView;

/** Moved verbatim out of NullableActionLambda: variants 19-21, which no app file builds (only 26 is built). */
final class NullableActionLambdaLibraryParts {
    static void invoke(int variant) {
        switch (variant) {
            case 19: {
                final int flags = ChatBoxView.NO_FLAGS;
                break;
            }

            case 20: {
                final int flags = ChatBoxView.NO_FLAGS;
                break;
            }

            case 21: {
                final int flags = ChatBoxView.NO_FLAGS;
                break;
            }

        }
    }
}
