/*
 * Declares SDealBundling in this package, with no fields or methods.
 */
package com.solbetra.eskamobile.Core.bloc.sdeal;

public class SDealBundling {
}
