package support;

import kotlin.NoWhenBranchMatchedException;

/** Thrown by a switch over an enum's ordinal that meets a constant it does not know. */
public final class UnsupportedEnumException extends NoWhenBranchMatchedException {
}
