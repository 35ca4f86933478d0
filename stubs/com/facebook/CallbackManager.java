package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's callback manager, which hands activity results on to the login.
 * The stand-in login answers at once, so there is never a result to hand on.
 */
public interface CallbackManager {
  boolean onActivityResult(int requestCode, int resultCode, Intent data);

  final class Factory {
    private Factory() {
    }

    public static CallbackManager create() {
      return new CallbackManager() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
          return false;
        }
      };
    }
  }
}
