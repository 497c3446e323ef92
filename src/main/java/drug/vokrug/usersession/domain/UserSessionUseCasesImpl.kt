/*
 * Keeps a user-scoped flag that starts false and is set to true only by onSuccessfullyEnter;
 * nothing here resets it.
 */
package drug.vokrug.usersession.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.user.IUserSessionUseCases

@UserScope
class UserSessionUseCasesImpl: IUserSessionUseCases {
  private var userSuccessfullyEnter = false

  override val isAlreadyEntered: Boolean
    get() = userSuccessfullyEnter

  override fun onSuccessfullyEnter() {
    userSuccessfullyEnter = true
  }
}
