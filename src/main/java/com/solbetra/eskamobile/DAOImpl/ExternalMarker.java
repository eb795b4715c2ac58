/*
 * Declares an empty public class with no fields or methods.
 */
package com.solbetra.eskamobile.DAOImpl;

public class ExternalMarker {


}
