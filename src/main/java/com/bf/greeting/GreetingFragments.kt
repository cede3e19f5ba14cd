/*
 * Declares an empty singleton object with no members.
 */
package com.bf.greeting

object GreetingFragments
