/*
 * Declares a ViewModel with no fields or methods of its own.
 */
package com.example.automobile.ui.notifications;

import androidx.lifecycle.ViewModel;

public class NotificationsViewModel extends ViewModel {
}
