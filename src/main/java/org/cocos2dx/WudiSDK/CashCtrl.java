/*
 * Declares an empty public class with no fields, methods or state.
 */
package org.cocos2dx.WudiSDK;

public class CashCtrl {

}
