/*
 * Gives the generated binding's bind function for an already inflated view.
 */
package contactdetails

import android.view.View
import app.databinding.ActivityContactDetailsBinding

internal val ContactDetailsBindFunction: (View) -> ActivityContactDetailsBinding
    get() = ActivityContactDetailsBinding::bind
