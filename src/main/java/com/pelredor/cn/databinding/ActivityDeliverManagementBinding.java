/*
 * Binds the views of the activity_deliver_management layout: an app bar with toolbar and title, a
 * tab layout, a view pager and a chat area with two image views. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order. bind reuses the root as drawerLayout and
 * throws, naming the first absent id, if any lookup fails. Callers get one immutable object with
 * every field non-null.
 */
package com.pelredor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelredor.cn.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDeliverManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The same ConstraintLayout object as the root; bind casts rather than looks it up, so it is
   * never the cause of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  /**
   * imageViewChat and imageViewChatRed are separate required views; a layout that drops either
   * fails in bind.
   */
  @NonNull
  public final AppCompatImageView imageViewChat;

  @NonNull
  public final AppCompatImageView imageViewChatRed;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewChat;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDeliverManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout drawerLayout,
      @NonNull AppCompatImageView imageViewChat, @NonNull AppCompatImageView imageViewChatRed,
      @NonNull TabLayout tabLayout, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout viewChat, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.imageViewChat = imageViewChat;
    this.imageViewChatRed = imageViewChatRed;
    this.tabLayout = tabLayout;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewChat = viewChat;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the result is a detached root.
   */
  @NonNull
  public static ActivityDeliverManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root by hand only when asked, so bind is given the
   * layout root and not the parent; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityDeliverManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deliver_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported: with imageViewChat present but tabLayout
   * missing, the message names tabLayout.
   */
  @NonNull
  public static ActivityDeliverManagementBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This cast runs right after the app bar check and before the other lookups, so a root of
      // the wrong type fails with a ClassCastException before later missing ids are seen.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewChat;
      AppCompatImageView imageViewChat = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChat == null) {
        break missingId;
      }

      id = R.id.imageViewChatRed;
      AppCompatImageView imageViewChatRed = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChatRed == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewChat;
      // The lookup result is cast to the variable's type, so a view with this id but another class
      // fails with a ClassCastException rather than a missing-view error.
      ConstraintLayout viewChat = ViewBindings.findChildViewById(rootView, id);
      if (viewChat == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDeliverManagementBinding((ConstraintLayout) rootView, appBarLayout,
          drawerLayout, imageViewChat, imageViewChatRed, tabLayout, textViewTitle, toolbar,
          viewChat, viewPager);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
