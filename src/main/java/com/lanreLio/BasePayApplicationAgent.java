/*
 * Lets a pay agent run its own setup when the Application is created.
 */
package com.lanreLio;

import android.app.Application;

/**
 * Hook of a pay agent into Application.onCreate.
 */
public abstract class BasePayApplicationAgent {
	public abstract void onApplicationCreate(Application application);
}
