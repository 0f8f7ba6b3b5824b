/*
 * Supplies Koin definition functions: each nested object is a function of the resolving Scope and
 * the call's ParametersHolder that builds one repository or holder. It pulls the constructor
 * arguments from that Scope with get, inferring the type from the parameter where no type argument
 * is written. None of them reads the ParametersHolder, so parameters passed at injection time are
 * ignored.
 */
package app.http.logging

import app.data.repository.CreatePostRepository
import app.data.repository.FeedRepository
import app.data.repository.GlobalSearchRepository
import app.data.repository.PraiseRepository
import app.post.create.CreatePostRepositoryHolder
import app.post.create.CreatePostRepositoryWrapper
import app.remote.ApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DiDefinitionFactory {

    internal object FeedRepositoryDef : (Scope, ParametersHolder) -> FeedRepository {
        override fun invoke(scope: Scope, params: ParametersHolder) =
            FeedRepository(scope.get<ApiService>(), scope.get())
    }

    internal object PraiseRepositoryDef : (Scope, ParametersHolder) -> PraiseRepository {
        override fun invoke(scope: Scope, params: ParametersHolder) =
            PraiseRepository(scope.get())
    }

    internal object GlobalSearchRepositoryDef : (Scope, ParametersHolder) -> GlobalSearchRepository {
        override fun invoke(scope: Scope, params: ParametersHolder) =
            GlobalSearchRepository(scope.get())
    }

    /**
     * This and the next definition each resolve CreatePostRepository from the same Scope and wrap
     * it in a different type.
     */
    internal object CreatePostRepositoryDef : (Scope, ParametersHolder) -> CreatePostRepositoryHolder {
        override fun invoke(scope: Scope, params: ParametersHolder) =
            CreatePostRepositoryHolder(scope.get<CreatePostRepository>())
    }

    internal object CreatePostRepositoryWrapperDef : (Scope, ParametersHolder) -> CreatePostRepositoryWrapper {
        override fun invoke(scope: Scope, params: ParametersHolder) =
            CreatePostRepositoryWrapper(scope.get<CreatePostRepository>())
    }
}
