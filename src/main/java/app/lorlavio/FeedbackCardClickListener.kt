package app.lorlavio

import android.widget.ImageView

/** Told of a tapped culture card and its image view (FeedbackCardsAdapter's rows). */
interface FeedbackCardClickListener {
    // no body in the first commit (FeedbackCultureCardsActivity, the only listener, overrides nothing)
    fun itemClicked(card: FeedbackCard, imageView: ImageView) {}
}
