/*
 * Abstract ArrayList that also implements ItemContainer and declares no members of its own.
 */
package com.solretix.http;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemList extends ArrayList implements ItemContainer, List {}
