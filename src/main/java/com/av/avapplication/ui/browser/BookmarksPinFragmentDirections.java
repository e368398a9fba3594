/*
 * Builds the navigation requests that leave the bookmarks PIN screen. Two of them carry no data.
 * The other two carry the PIN input mode, an action mode, an input hash and the bookmark, each
 * held in a private map keyed by argument name. getArguments turns that map into a Bundle and
 * fills in a default for any argument that was never set. The only shared state is each request
 * object's own map; callers build a request through a static factory, may chain setters on it, and
 * then hand it to the navigation controller, which reads getArguments and getActionId.
 */
package com.av.avapplication.ui.browser;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.av.avapplication.R;
import com.av.avapplication.browser.BookmarkInfo;
import com.av.avapplication.ui.appLock.input.AppLockActionMode;
import com.av.avapplication.ui.appLock.input.InputMode;

import java.io.Serializable;
import java.util.HashMap;

public class BookmarksPinFragmentDirections {
    /**
     * Private so the class serves only as a holder of static factory methods and cannot be
     * instantiated.
     */
    private BookmarksPinFragmentDirections() {
    }

    /**
     * Needs no arguments, so an ActionOnlyNavDirections carrying only the action id is enough and
     * its argument bundle is empty.
     */
    @NonNull
    public static NavDirections actionNavBookmarksPinFragmentToNavBookmarksFragment() {
        return new ActionOnlyNavDirections(R.id.action_nav_bookmarksPinFragment_to_nav_bookmarksFragment);
    }

    /**
     * All three parameters are required and are checked for null by the constructor; mode is left
     * unset, so getArguments later supplies Confirmation for it.
     */
    @NonNull
    public static BookmarksPinFragmentDirections.ActionNavBookmarkPinConfirm actionNavBookmarkPinConfirm(
            @NonNull InputMode inputMode, @NonNull String inputHash,
            @NonNull BookmarkInfo bookmark) {
        return new BookmarksPinFragmentDirections.ActionNavBookmarkPinConfirm(inputMode, inputHash, bookmark);
    }

    /**
     * Only inputMode and bookmark are required here; inputHash and mode stay unset until a setter
     * is called, and getArguments supplies their defaults.
     */
    @NonNull
    public static BookmarksPinFragmentDirections.ActionNavBookmarkEnterNewPin actionNavBookmarkEnterNewPin(
            @NonNull InputMode inputMode,
            @NonNull BookmarkInfo bookmark) {
        return new BookmarksPinFragmentDirections.ActionNavBookmarkEnterNewPin(inputMode, bookmark);
    }

    /**
     * Another argument-free action, built the same way as the bookmarks-list action above.
     */
    @NonNull
    public static NavDirections actionNavBookmarksPinFragmentToNavBookmarksResetDialog() {
        return new ActionOnlyNavDirections(R.id.action_nav_bookmarksPinFragment_to_nav_bookmarksResetDialog);
    }

    /**
     * Request for the new-PIN destination; it holds up to four arguments and supplies defaults for
     * mode and inputHash when they are missing.
     */
    public static class ActionNavBookmarkEnterNewPin implements NavDirections {
        /**
         * Raw map from argument name to value. Whether a key is present is what separates "set by
         * the caller" from "use the default", and both getArguments and equals depend on that
         * difference.
         */
        private final HashMap arguments = new HashMap();

        private ActionNavBookmarkEnterNewPin(@NonNull InputMode inputMode,
                @NonNull BookmarkInfo bookmark) {
            // Each argument is checked before it is stored. A null throws IllegalArgumentException
            // from the constructor, so a half-filled object never reaches the caller.
            if (inputMode == null) {
                throw new IllegalArgumentException(
                        "Argument \"inputMode\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("inputMode", inputMode);
                if (bookmark == null) {
                    throw new IllegalArgumentException(
                            "Argument \"bookmark\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("bookmark", bookmark);
                }
            }
        }

        /**
         * Replaces the stored inputMode and returns this, so calls can be chained after the
         * factory method; null is rejected just as in the constructor.
         */
        @NonNull
        public BookmarksPinFragmentDirections.ActionNavBookmarkEnterNewPin setInputMode(
                @NonNull InputMode inputMode) {
            if (inputMode == null) {
                throw new IllegalArgumentException(
                        "Argument \"inputMode\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("inputMode", inputMode);
                return this;
            }
        }

        /**
         * Storing a mode replaces the InitialSet default that getArguments would otherwise write.
         */
        @NonNull
        public BookmarksPinFragmentDirections.ActionNavBookmarkEnterNewPin setMode(
                @NonNull AppLockActionMode mode) {
            if (mode == null) {
                throw new IllegalArgumentException(
                        "Argument \"mode\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("mode", mode);
                return this;
            }
        }

        /**
         * Once called, the stored hash is written as given instead of the "null" text that
         * getArguments uses when the key is absent.
         */
        @NonNull
        public BookmarksPinFragmentDirections.ActionNavBookmarkEnterNewPin setInputHash(
                @NonNull String inputHash) {
            if (inputHash == null) {
                throw new IllegalArgumentException(
                        "Argument \"inputHash\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("inputHash", inputHash);
                return this;
            }
        }

        /**
         * Overwrites the bookmark that the constructor required; null is rejected, so the key
         * always holds a non-null value.
         */
        @NonNull
        public BookmarksPinFragmentDirections.ActionNavBookmarkEnterNewPin setBookmark(
                @NonNull BookmarkInfo bookmark) {
            if (bookmark == null) {
                throw new IllegalArgumentException(
                        "Argument \"bookmark\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("bookmark", bookmark);
                return this;
            }
        }

        /**
         * Builds a new Bundle on each call. For each argument it writes the stored value, or a
         * default when the key is absent, and it picks the Bundle method from the declared type of
         * the argument.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("inputMode")) {
                InputMode inputMode = (InputMode) this.arguments.get("inputMode");
                // The check looks at the declared class, not the runtime object. A Parcelable type
                // is stored with putParcelable, a Serializable type with putSerializable, and any
                // other type throws UnsupportedOperationException only when getArguments is
                // called.
                if (Parcelable.class.isAssignableFrom(InputMode.class) || inputMode == null) {
                    __outBundle.putParcelable("inputMode", (Parcelable) Parcelable.class.cast(inputMode));
                } else {
                    if (!Serializable.class.isAssignableFrom(InputMode.class)) {
                        throw new UnsupportedOperationException(
                                InputMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("inputMode", (Serializable) Serializable.class.cast(inputMode));
                }
            }

            AppLockActionMode mode;
            if (this.arguments.containsKey("mode")) {
                mode = (AppLockActionMode) this.arguments.get("mode");
                if (Parcelable.class.isAssignableFrom(AppLockActionMode.class) || mode == null) {
                    __outBundle.putParcelable("mode", (Parcelable) Parcelable.class.cast(mode));
                } else {
                    if (!Serializable.class.isAssignableFrom(AppLockActionMode.class)) {
                        throw new UnsupportedOperationException(
                                AppLockActionMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("mode", (Serializable) Serializable.class.cast(mode));
                }
            } else {
                // The default lives only in the bundle and is never put into the map, so getMode()
                // still returns null while the bundle carries InitialSet. putSerializable is
                // accepted here because AppLockActionMode is Serializable.
                mode = AppLockActionMode.InitialSet;

                __outBundle.putSerializable("mode", mode);
            }

            if (this.arguments.containsKey("inputHash")) {
                String inputHash = (String) this.arguments.get("inputHash");
                __outBundle.putString("inputHash", inputHash);
            } else {
                // When no hash was set, the bundle receives the four-character text "null", not a
                // Java null, so a reader of the bundle sees a non-null string.
                __outBundle.putString("inputHash", "null");
            }

            // The constructor always stores bookmark, so in practice this branch always runs; the
            // Parcelable-or-Serializable choice works the same way as for inputMode.
            if (this.arguments.containsKey("bookmark")) {
                BookmarkInfo bookmark = (BookmarkInfo) this.arguments.get("bookmark");
                if (Parcelable.class.isAssignableFrom(BookmarkInfo.class) || bookmark == null) {
                    __outBundle.putParcelable("bookmark", (Parcelable) Parcelable.class.cast(bookmark));
                } else {
                    if (!Serializable.class.isAssignableFrom(BookmarkInfo.class)) {
                        throw new UnsupportedOperationException(
                                BookmarkInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("bookmark", (Serializable) Serializable.class.cast(bookmark));
                }
            }

            return __outBundle;
        }

        /**
         * The getters read the map directly and return null for a key that was never set; they do
         * not apply the defaults that getArguments writes.
         */
        @SuppressWarnings({"unchecked", "MissingPermission"})
        public InputMode getInputMode() {
            return (InputMode) this.arguments.get("inputMode");
        }

        @SuppressWarnings({"unchecked", "MissingPermission"})
        public AppLockActionMode getMode() {
            // Returns null unless setMode was called, even though the navigation bundle then holds
            // InitialSet.
            return (AppLockActionMode) this.arguments.get("mode");
        }

        @SuppressWarnings({"unchecked", "MissingPermission"})
        public String getInputHash() {
            // Returns null unless setInputHash was called, while the bundle then holds the text
            // "null".
            return (String) this.arguments.get("inputHash");
        }

        @SuppressWarnings({"unchecked", "MissingPermission"})
        public BookmarkInfo getBookmark() {
            return (BookmarkInfo) this.arguments.get("bookmark");
        }

        /**
         * Two requests are equal only if each argument has the same key presence and an equal
         * value, and the action ids match. For example, a request with setMode(InitialSet) is not
         * equal to one that leaves mode unset, even though both produce the same bundle.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                BookmarksPinFragmentDirections.ActionNavBookmarkEnterNewPin that = (BookmarksPinFragmentDirections.ActionNavBookmarkEnterNewPin) object;
                // Key presence is compared before the values, because an absent key and a stored
                // null would both read back as null from the getter.
                if (this.arguments.containsKey("inputMode") != that.arguments.containsKey("inputMode")) {
                    return false;
                } else if (this.getInputMode() != null ? this.getInputMode().equals(that.getInputMode()) : that.getInputMode() == null) {
                    if (this.arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
                        return false;
                    } else if (this.getMode() != null ? this.getMode().equals(that.getMode()) : that.getMode() == null) {
                        if (this.arguments.containsKey("inputHash") != that.arguments.containsKey("inputHash")) {
                            return false;
                        } else if (this.getInputHash() != null ? this.getInputHash().equals(that.getInputHash()) : that.getInputHash() == null) {
                            if (this.arguments.containsKey("bookmark") != that.arguments.containsKey("bookmark")) {
                                return false;
                            } else {
                                // The bookmark comparison is written as separate early returns
                                // instead of a nested else chain, but the rule is the same: both
                                // null, or equal values.
                                if (this.getBookmark() != null) {
                                    if (!this.getBookmark().equals(that.getBookmark())) {
                                        return false;
                                    }
                                } else if (that.getBookmark() != null) {
                                    return false;
                                }

                                return this.getActionId() == that.getActionId();
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        /**
         * Combines the four argument values and the action id with the usual multiply-by-31
         * scheme, in the same order that equals checks them. An unset argument adds 0, so requests
         * that differ only in key presence can share a hash, which still agrees with equals.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getInputMode() != null ? this.getInputMode().hashCode() : 0);
            result = 31 * result + (this.getMode() != null ? this.getMode().hashCode() : 0);
            result = 31 * result + (this.getInputHash() != null ? this.getInputHash().hashCode() : 0);
            result = 31 * result + (this.getBookmark() != null ? this.getBookmark().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * The text shows the getter values, so unset mode and inputHash print as null here, not as
         * the defaults found in the bundle.
         */
        public String toString() {
            return "ActionNavBookmarkEnterNewPin(actionId=" + this.getActionId() + "){inputMode=" + this.getInputMode() + ", mode=" + this.getMode() + ", inputHash=" + this.getInputHash() + ", bookmark=" + this.getBookmark() + "}";
        }

        /**
         * Fixed for this class, so equals and hashCode treat it as a constant part of every
         * instance.
         */
        public int getActionId() {
            return R.id.action_nav_bookmark_enter_new_pin;
        }
    }

    /**
     * Request for the PIN-confirmation destination; inputMode, inputHash and bookmark are required
     * up front, and only mode has a default.
     */
    public static class ActionNavBookmarkPinConfirm implements NavDirections {
        /**
         * Same map-based storage as the new-PIN request: key presence marks a caller-set value.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Checks the three arguments in order and stores each one before testing the next; the
         * first null throws and the object is discarded.
         */
        private ActionNavBookmarkPinConfirm(@NonNull InputMode inputMode,
                @NonNull String inputHash, @NonNull BookmarkInfo bookmark) {
            if (inputMode == null) {
                throw new IllegalArgumentException(
                        "Argument \"inputMode\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("inputMode", inputMode);
                if (inputHash == null) {
                    throw new IllegalArgumentException(
                            "Argument \"inputHash\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("inputHash", inputHash);
                    if (bookmark == null) {
                        throw new IllegalArgumentException(
                                "Argument \"bookmark\" is marked as non-null but was passed a null value.");
                    } else {
                        this.arguments.put("bookmark", bookmark);
                    }
                }
            }
        }

        @NonNull
        public BookmarksPinFragmentDirections.ActionNavBookmarkPinConfirm setInputMode(
                @NonNull InputMode inputMode) {
            if (inputMode == null) {
                throw new IllegalArgumentException(
                        "Argument \"inputMode\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("inputMode", inputMode);
                return this;
            }
        }

        /**
         * inputHash is already required by the constructor, so this setter only replaces the
         * stored value.
         */
        @NonNull
        public BookmarksPinFragmentDirections.ActionNavBookmarkPinConfirm setInputHash(
                @NonNull String inputHash) {
            if (inputHash == null) {
                throw new IllegalArgumentException(
                        "Argument \"inputHash\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("inputHash", inputHash);
                return this;
            }
        }

        /**
         * Overrides the Confirmation default that getArguments would otherwise write.
         */
        @NonNull
        public BookmarksPinFragmentDirections.ActionNavBookmarkPinConfirm setMode(
                @NonNull AppLockActionMode mode) {
            if (mode == null) {
                throw new IllegalArgumentException(
                        "Argument \"mode\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("mode", mode);
                return this;
            }
        }

        @NonNull
        public BookmarksPinFragmentDirections.ActionNavBookmarkPinConfirm setBookmark(
                @NonNull BookmarkInfo bookmark) {
            if (bookmark == null) {
                throw new IllegalArgumentException(
                        "Argument \"bookmark\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("bookmark", bookmark);
                return this;
            }
        }

        /**
         * Same conversion as the new-PIN request, except for two things: inputHash is written only
         * if present, which the constructor guarantees, and mode defaults to Confirmation.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("inputMode")) {
                InputMode inputMode = (InputMode) this.arguments.get("inputMode");
                if (Parcelable.class.isAssignableFrom(InputMode.class) || inputMode == null) {
                    __outBundle.putParcelable("inputMode", (Parcelable) Parcelable.class.cast(inputMode));
                } else {
                    if (!Serializable.class.isAssignableFrom(InputMode.class)) {
                        throw new UnsupportedOperationException(
                                InputMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("inputMode", (Serializable) Serializable.class.cast(inputMode));
                }
            }

            // There is no fallback text here, unlike the new-PIN request, because the key cannot
            // be missing after construction.
            if (this.arguments.containsKey("inputHash")) {
                String inputHash = (String) this.arguments.get("inputHash");
                __outBundle.putString("inputHash", inputHash);
            }

            AppLockActionMode mode;
            if (this.arguments.containsKey("mode")) {
                mode = (AppLockActionMode) this.arguments.get("mode");
                if (Parcelable.class.isAssignableFrom(AppLockActionMode.class) || mode == null) {
                    __outBundle.putParcelable("mode", (Parcelable) Parcelable.class.cast(mode));
                } else {
                    if (!Serializable.class.isAssignableFrom(AppLockActionMode.class)) {
                        throw new UnsupportedOperationException(
                                AppLockActionMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("mode", (Serializable) Serializable.class.cast(mode));
                }
            } else {
                // As in the other request, the default goes only into the bundle, so getMode()
                // returns null unless setMode was called.
                mode = AppLockActionMode.Confirmation;

                __outBundle.putSerializable("mode", mode);
            }

            if (this.arguments.containsKey("bookmark")) {
                BookmarkInfo bookmark = (BookmarkInfo) this.arguments.get("bookmark");
                if (Parcelable.class.isAssignableFrom(BookmarkInfo.class) || bookmark == null) {
                    __outBundle.putParcelable("bookmark", (Parcelable) Parcelable.class.cast(bookmark));
                } else {
                    if (!Serializable.class.isAssignableFrom(BookmarkInfo.class)) {
                        throw new UnsupportedOperationException(
                                BookmarkInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("bookmark", (Serializable) Serializable.class.cast(bookmark));
                }
            }

            return __outBundle;
        }

        @SuppressWarnings({"unchecked", "MissingPermission"})
        public InputMode getInputMode() {
            return (InputMode) this.arguments.get("inputMode");
        }

        @SuppressWarnings({"unchecked", "MissingPermission"})
        public String getInputHash() {
            return (String) this.arguments.get("inputHash");
        }

        /**
         * Reads the map only, so an unset mode returns null, not Confirmation.
         */
        @SuppressWarnings({"unchecked", "MissingPermission"})
        public AppLockActionMode getMode() {
            return (AppLockActionMode) this.arguments.get("mode");
        }

        @SuppressWarnings({"unchecked", "MissingPermission"})
        public BookmarkInfo getBookmark() {
            return (BookmarkInfo) this.arguments.get("bookmark");
        }

        /**
         * Same equality rule as the new-PIN request, with the arguments checked in this class's
         * order: inputMode, inputHash, mode, bookmark.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                BookmarksPinFragmentDirections.ActionNavBookmarkPinConfirm that = (BookmarksPinFragmentDirections.ActionNavBookmarkPinConfirm) object;
                if (this.arguments.containsKey("inputMode") != that.arguments.containsKey("inputMode")) {
                    return false;
                } else if (this.getInputMode() != null ? this.getInputMode().equals(that.getInputMode()) : that.getInputMode() == null) {
                    if (this.arguments.containsKey("inputHash") != that.arguments.containsKey("inputHash")) {
                        return false;
                    } else if (this.getInputHash() != null ? this.getInputHash().equals(that.getInputHash()) : that.getInputHash() == null) {
                        if (this.arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
                            return false;
                        } else if (this.getMode() != null ? this.getMode().equals(that.getMode()) : that.getMode() == null) {
                            if (this.arguments.containsKey("bookmark") != that.arguments.containsKey("bookmark")) {
                                return false;
                            } else {
                                if (this.getBookmark() != null) {
                                    if (!this.getBookmark().equals(that.getBookmark())) {
                                        return false;
                                    }
                                } else if (that.getBookmark() != null) {
                                    return false;
                                }

                                return this.getActionId() == that.getActionId();
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        /**
         * The hash order follows the equals order (inputHash before mode), so equal requests
         * always produce equal hashes.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getInputMode() != null ? this.getInputMode().hashCode() : 0);
            result = 31 * result + (this.getInputHash() != null ? this.getInputHash().hashCode() : 0);
            result = 31 * result + (this.getMode() != null ? this.getMode().hashCode() : 0);
            result = 31 * result + (this.getBookmark() != null ? this.getBookmark().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionNavBookmarkPinConfirm(actionId=" + this.getActionId() + "){inputMode=" + this.getInputMode() + ", inputHash=" + this.getInputHash() + ", mode=" + this.getMode() + ", bookmark=" + this.getBookmark() + "}";
        }

        /**
         * Differs from the new-PIN action id, so the two request types never compare equal even
         * apart from the class check in equals.
         */
        public int getActionId() {
            return R.id.action_nav_bookmark_pin_confirm;
        }
    }
}
