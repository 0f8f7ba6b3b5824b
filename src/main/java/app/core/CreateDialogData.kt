package app.core

import app.api.TranslationsRepository
import common.FormattedText

/** FormViewModel in the named form AttachmentViewModelBase calls it. */
fun createDialogData(
    title: FormattedText,
    description: FormattedText,
    confirmCaption: FormattedText,
    dismissCaption: FormattedText,
    translationRepository: TranslationsRepository
) = FormViewModel(title, description, confirmCaption, dismissCaption, translationRepository)
