/*
 * Fetches mailbox ranking data and login tokens from a given remote URL.
 */
package com.calrenor.portal.mailbox.web;

import com.calrenor.portal.mailbox.web.model.Mailbox;
import com.calrenor.portal.mailbox.web.model.VerifyToken;

public interface MailboxControllerProxy {
	Mailbox getClickRanking(String mailboxUrl);

	VerifyToken verifyLogin(String mailboxUrl);
}
