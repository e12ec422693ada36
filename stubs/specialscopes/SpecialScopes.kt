// Stand-in for kotlin-reflect's special (error) scopes (renamed package specialscopes): a scope that only knows its kind.
package specialscopes

import scopes.MemberScope

enum class SpecialScopeKind { CAPTURED_TYPE_SCOPE }

object SpecialScopes {
    class SpecialScope(val kind: SpecialScopeKind, val throwing: Boolean) : MemberScope

    fun create(kind: SpecialScopeKind, throwing: Boolean): MemberScope = SpecialScope(kind, throwing)
}
