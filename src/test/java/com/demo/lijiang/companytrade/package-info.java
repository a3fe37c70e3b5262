/**
 * The company side talks to the stand-in's TLS host. Robolectric's Conscrypt provider cannot set up
 * the JDK's TLS on the stand-in's side (it rejects the JDK's binary-field curves when the JDK first
 * lists its named groups), so these tests run with the JDK's own providers.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
package com.demo.lijiang.companytrade;

import org.robolectric.annotation.ConscryptMode;
