// Stand-in for the TopOn ad SDK (com.anythink): the info object passed to ad callbacks.
package com.anythink.core.api;

public class ATAdInfo {}
