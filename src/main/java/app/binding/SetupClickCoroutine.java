/*
 * A coroutine body that wires one contact row: it sets a click listener on the holder's item view
 * and loads the contact's avatar into the avatar image and initials views. The holder and contact
 * are captured at construction, and create copies them into a fresh instance for each run. The
 * body has no suspension points, so invoke runs it to the end synchronously.
 */
package app.binding;

import app.contacts3.ClickDispatcher;
import app.content.Contact;
import app.databinding.ViewAvatarBinding;

import image.loader.ContactImageLoader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetupClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LikeViewHolder holder;
    public final Contact contact;

    public SetupClickCoroutine(LikeViewHolder likeViewHolder, Contact contact, Continuation continuation) {
        super(2, continuation);
        this.holder = likeViewHolder;
        this.contact = contact;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupClickCoroutine(this.holder, this.contact, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create, runs it at once, and returns Unit without
        // waiting on anything.
        SetupClickCoroutine setupClickCoroutine = (SetupClickCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setupClickCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resume value carries a failure, it is rethrown here before any view is touched.
        ResultKt.throwOnFailure(obj);
        LikeViewHolder likeViewHolder = this.holder;
        Contact contact = this.contact;
        likeViewHolder.itemView.setOnClickListener(new ClickDispatcher(26, likeViewHolder, contact));
        ContactImageLoader contactImageLoader = likeViewHolder.imageLoader;
        ViewAvatarBinding discussionCompactInlineBinding = likeViewHolder.binding.userAvatar;
        contactImageLoader.bindContact(contact, discussionCompactInlineBinding.avatarImage, discussionCompactInlineBinding.avatarInitials);
        return Unit.INSTANCE;
    }
}
