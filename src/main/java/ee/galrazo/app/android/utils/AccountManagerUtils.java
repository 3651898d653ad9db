/*
 * Looks up accounts of one type through Android's AccountManager, removes one by name, and stores
 * int and long values as account user data. Every lookup goes through getAccountsByType, so
 * "first" means first in the order that call returns. Removal first resolves the name to an
 * Account, then picks the removal call by API level. Numbers are stored as decimal strings and
 * parsed back when read.
 */
package ee.galrazo.app.android.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class AccountManagerUtils
{
    @Nullable
    public static Account getFirstAccount(final AccountManager accountManager, final String accountType)
    {
        final Account[] accounts = getAccounts(accountManager, accountType);
        // When no account of this type exists the array is empty and the result is null, not an
        // exception.
        return accounts.length > 0 ? accounts[0] : null;
    }

    @Nullable
    public static Account getAccount(final AccountManager accountManager, final String accountType, final String accountName)
    {
        // TextUtils.equals treats two nulls as equal, so a null name matches only an account whose
        // name is also null.
        for (final Account account : getAccounts(accountManager, accountType))
            if (TextUtils.equals(accountName, account.name))
                return account;

        return null;
    }

    public static void removeAccount(final AccountManager accountManager, final String accountType, final String accountName)
    {
        final Account account = getAccount(accountManager, accountType, accountName);
        // A name with no matching account does nothing.
        if (account != null)
            removeAccount(accountManager, account);
    }

    private static Account[] getAccounts(final AccountManager accountManager, final String accountType)
    {
        return accountManager.getAccountsByType(accountType);
    }

    @SuppressWarnings("deprecation")
    private static void removeAccount(final AccountManager accountManager, final Account account)
    {
        // From API 22 the account is removed directly. Older releases use the deprecated
        // asynchronous call with no callback or handler, so its outcome is never observed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            accountManager.removeAccountExplicitly(account);
        else
            accountManager.removeAccount(account, null, null);
    }

    public static int getUserDataInt(final AccountManager accountManager, final Account account, final String key)
    {
        final String value = accountManager.getUserData(account, key);
        // A missing key reads as 0. A stored value that is not a decimal integer makes parseInt
        // throw NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value);
    }

    public static void setUserData(final AccountManager accountManager, final Account account, final String key, final int value)
    {
        accountManager.setUserData(account, key, String.valueOf(value));
    }

    public static long getUserDataLong(final AccountManager accountManager, final Account account, final String key)
    {
        final String value = accountManager.getUserData(account, key);
        // Same rule as the int getter: a missing key gives 0L and malformed text throws.
        return value == null ? 0L : Long.parseLong(value);
    }

    public static void setUserData(final AccountManager accountManager, final Account account, final String key, final long value)
    {
        accountManager.setUserData(account, key, String.valueOf(value));
    }




}
